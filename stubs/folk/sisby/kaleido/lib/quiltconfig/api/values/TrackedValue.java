// Stand-in for Kaleido's (Quilt Config's) TrackedValue: one setting's value.
package folk.sisby.kaleido.lib.quiltconfig.api.values;

public class TrackedValue<T> {
	public T value;

	public TrackedValue(T value) {
		this.value = value;
	}

	public T getRealValue() {
		return value;
	}
}
