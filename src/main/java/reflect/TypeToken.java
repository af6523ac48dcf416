/*
 * Holds a java.lang.reflect.Type, taken either from the type argument of an anonymous subclass or
 * passed in directly, and canonicalized through TypeHelper. Both constructors derive the raw class
 * and cache the hash. Equality compares the stored types with TypeHelper.sameType.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import jsonsupport.TypeHelper;

public class TypeToken<T> {

	public final Type type;
	public final Class<? super T> rawType;
	/**
	 * Cached from type.hashCode(), so hashCode does no work per call.
	 */
	public final int hash;

	// Captures the type argument of a direct anonymous subclass.
	public TypeToken() {
		Type genericSuperclass = getClass().getGenericSuperclass();
		if (genericSuperclass instanceof ParameterizedType) {
			ParameterizedType parameterized = (ParameterizedType)genericSuperclass;
			if (parameterized.getRawType() == TypeToken.class) {
				this.type = TypeHelper.canonicalize(parameterized.getActualTypeArguments()[0]);
				this.rawType = (Class<? super T>)TypeHelper.rawTypeOf(this.type);
				this.hash = this.type.hashCode();
				return;
			}
		} else if (genericSuperclass == TypeToken.class) {
			throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
		}
		// Reached by deeper subclasses and by parameterized superclasses other than TypeToken.
		throw new IllegalStateException("Must only create direct subclasses of TypeToken");
	}

	public TypeToken(Type type) {
		Objects.requireNonNull(type);
		this.type = TypeHelper.canonicalize(type);
		this.rawType = (Class<? super T>)TypeHelper.rawTypeOf(this.type);
		this.hash = this.type.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof TypeToken && TypeHelper.sameType(this.type, ((TypeToken<?>)o).type);
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}

	@Override
	public final String toString() {
		return TypeHelper.typeToString(this.type);
	}
}
