// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

public class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(String message) {
		return new DataResult<>(null, message);
	}

	/**
	 * Unlike DataFixerUpper, errors here never carry a partial result onward.
	 */
	public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
		return error != null ? error(error) : function.apply(result);
	}

	public Optional<R> resultOrPartial() {
		return Optional.ofNullable(result);
	}
}
