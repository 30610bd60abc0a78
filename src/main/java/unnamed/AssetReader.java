/*
 * Reads a text asset line by line into one string, adding a newline after each line only when
 * appendNewLine is set. On an I/O failure it prints the stack trace and returns whatever was read
 * before the failure, which is empty if the asset could not be opened.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetText(Context context, String path, boolean appendNewLine) {
        StringBuilder buf = new StringBuilder();
        try {
            InputStream stream = context.getAssets().open(path);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(stream));
            String line;

            while ((line = in.readLine()) != null) {
                // readLine strips line terminators, so with appendNewLine false the lines are
                // joined with nothing between them: "a\nb" becomes "ab".
                buf.append(line).append(appendNewLine ? "\n" : "");
            }

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }
}
