// Stand-in for DataFixerUpper's DynamicOps: reads and writes one serialized format.
package com.mojang.serialization;

public interface DynamicOps<T> {

	T createString(String value);

	DataResult<String> getStringValue(T input);

	DataResult<MapLike<T>> getMap(T input);

	RecordBuilder<T> mapBuilder();

	<U> U convertTo(DynamicOps<U> outOps, T input);
}
