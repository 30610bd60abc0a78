/*
 * Declares callbacks that switch something between shown and hidden, either by flag or directly.
 */
package unnamed;

public interface LoadingListener {

    void setHidden(boolean hidden);

    void setShown(boolean shown);

    void show();

    void hide();

}
