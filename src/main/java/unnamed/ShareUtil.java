/*
 * Static helpers around intents and package data: reading the app's version name, opening a URL in
 * whichever app handles it, and sharing an image file through a chooser. init stores the
 * application context, not the activity, so the static field keeps no activity alive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 版本信息、打开网址
 */
public class ShareUtil {
    private static Context appContext;

    /// 记录应用上下文
    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    /// 应用版本名称
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty string instead of an exception.
            return "";
        }
    }

    /// 在浏览器中打开网址
    public static void openUrl(Context context, String url) {
        try {
            // Any failure, such as no app able to view the URL, is swallowed and nothing opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    /// 通过选择器分享图片文件
    public static void shareImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority is the package name plus .fileprovider, so it must match the provider
        // declared for the app. The path must also fall under that provider's configured roots, or
        // getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        // Lets the receiving app read the content URI without holding a storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with the system's default.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
