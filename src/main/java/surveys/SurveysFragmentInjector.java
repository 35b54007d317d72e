package surveys;

/**
 * The fragment component (AppModule) as the surveys screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface SurveysFragmentInjector {
}
