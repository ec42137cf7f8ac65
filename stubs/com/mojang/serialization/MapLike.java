// Stand-in for DataFixerUpper's MapLike: the entries of a serialized map.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface MapLike<T> {

	Stream<Pair<T, T>> entries();
}
