/*
 * Abstract holder for a public enabled flag and a Settings3 reference.
 */
package unnamed;

public abstract class ModuleState {
    public boolean enabled;
    public Settings3 settings;
}
