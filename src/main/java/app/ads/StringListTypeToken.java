/*
 * Empty subclass whose generic superclass captures the type list of strings.
 */
package app.ads;

import java.util.List;

import reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
