// Stand-in for the image library's lifecycle listener: told when its screen starts, stops and goes.
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
