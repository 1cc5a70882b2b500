package app.part;

/**
 * One of the parts a Descriptor lists for its type.
 */
public interface Part {
}
