package members;

/**
 * The fragment component (AppModule) as the member picker screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface MemberPickerInjector {
}
