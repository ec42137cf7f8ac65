// Stand-in for DataFixerUpper's RecordBuilder: collects the fields of a serialized map.
package com.mojang.serialization;

public interface RecordBuilder<T> {

	RecordBuilder<T> add(String key, T value);

	DataResult<T> build(T prefix);
}
