/*
 * Lazily creates one shared holder whose public fields each hold a component built during
 * construction. Callers reach components through getInstance, whose synchronized check-and-create
 * stops two threads from each building a holder. The fields are neither final nor private, so a
 * caller can replace a component for every other caller.
 */
package unnamed;

/**
 * Singleton holding shared component instances.
 */
public final class ComponentRegistry {

    /**
     * This class is final, so this protected field is reachable only inside this package. It stays
     * null until the first getInstance call.
     */
    protected static ComponentRegistry instance = null;

    public HttpManager httpManager = new HttpManager();
    public NetworkManager networkManager = new NetworkManager();
    public EventTracker eventTracker = new EventTracker();
    public BidManager bidManager = new BidManager();
    public SessionManager sessionManager = new SessionManager();
    public ConfigStore configStore = new ConfigStore();
    public ConsentManager consentManager = new ConsentManager();
    public AdLoader adLoader = new AdLoader();
    public MediaManager mediaManager = new MediaManager();
    public FileCache fileCache = new FileCache();
    public ClickTracker clickTracker = new ClickTracker();
    public ViewabilityTracker viewabilityTracker = new ViewabilityTracker();
    public TimerService timerService = new TimerService();
    public ErrorReporter errorReporter = new ErrorReporter();
    public PreferenceStore preferenceStore = new PreferenceStore();

    /**
     * Private so that instances come only from getInstance.
     */
    private ComponentRegistry() {
    }

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            instance = new ComponentRegistry();
        }

        return instance;
    }
}
