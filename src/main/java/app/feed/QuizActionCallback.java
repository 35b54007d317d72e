package app.feed;

/**
 * Marks a screen that hosts feed rows with quizzes. Nothing is called on it.
 */
public interface QuizActionCallback {
}
