/*
 * Contract for a descriptor that exposes its parent descriptor, an array of parts, and a class
 * type.
 */
package app.descriptor;

import app.part.Part;

public interface Descriptor {

    Descriptor getParent();

    Part[] getParts();

    Class<?> getType();

}
