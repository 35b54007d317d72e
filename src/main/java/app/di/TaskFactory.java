package app.di;

/**
 * Stores the SwitchingProvider it receives and has no other state or behaviour, like the other
 * activity-scoped holders of SwitchingProvider's group 0.
 */
public final class TaskFactory {
    public final SwitchingProvider component;

    public TaskFactory(SwitchingProvider component) {
        this.component = component;
    }
}
