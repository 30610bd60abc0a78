package unnamed;

/**
 * {@link LifecycleListener} which performs no-op on all its method
 * calls.
 */
class NoOpListener implements LifecycleListener {
  @Override
  public void onStart() {
    // no-op
  }

  @Override
  public void onStop() {
    // no-op
  }

  @Override
  public void onDestroy() {
    // no-op
  }
}
