package app.callbacks;

/**
 * One block of a structured text: a headline, paragraph, quote, list, image, video or link preview.
 */
public abstract class ContentBlock {
}
