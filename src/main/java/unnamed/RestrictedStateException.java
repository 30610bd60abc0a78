/*
 * Illegal-state error whose constructor is restricted to use inside the library.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class RestrictedStateException extends IllegalStateException {
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public RestrictedStateException(String message) {
    super(message);
  }
}
