/*
 * Holds an item's named persistent fields and serializes them through Mojang's Codec API.
 * FlowstarCodec.decode keeps each entry whose key contains "_FlowstarData" as a raw value, with
 * that marker stripped from the key, and stores the DynamicOps that read it. persistentString
 * later turns a raw value into a typed PersistentField, or uses the given default when nothing was
 * stored. Encoding writes every requested field first, then each raw value not yet requested, so
 * stored data is written back even if its field is never asked for.
 */
package bridaren.kawaii.items;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.NbtOps;

public class FlowstarDataComponent {

	public class FlowstarCodec implements Codec<FlowstarDataComponent> {

		@Override
		public <T> DataResult<T> encode(FlowstarDataComponent input, DynamicOps<T> ops, T prefix) {
			var b = ops.mapBuilder();
			for (String id : input.data.keySet()) {
				// Each field is written under its name plus the marker, so decode finds it again;
				// for example the field "note" is stored as "note_FlowstarData".
				b.add(id.concat("_FlowstarData"), input.data.get(id).encode(ops));
			}
			// Raw values of fields not requested yet are written back, converted from the ops
			// that decoded them.
			for (String id : input.rawData.keySet()) {
				// A requested field takes precedence over its raw value, so a value changed
				// through set() is not replaced by the one originally decoded.
				if (!input.data.containsKey(id)) {
					b.add(id.concat("_FlowstarData"), ((DynamicOps<Object>) input.ops).convertTo(ops, input.rawData.get(id)));
				}
			}
			return b.build(prefix);
		}

		@Override
		public <T> DataResult<Pair<FlowstarDataComponent, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(m -> {
				var r = new FlowstarDataComponent(ops);
				// Keep the raw values of all marked keys until the fields are requested
				for (var p : m.entries().toList()) {
					// Keys that cannot be read as strings become null and are skipped.
					var key = ops.getStringValue(p.getFirst()).resultOrPartial().orElse(null);
					if (key != null && key.contains("_FlowstarData")) {
						// replaceFirst removes only the first marker, so "note_FlowstarData"
						// becomes "note"; the marker has no regex metacharacters, so it matches
						// literally.
						r.rawData.put(key.replaceFirst("_FlowstarData", ""), p.getSecond());
					}
				}
				return DataResult.success(new Pair<>(r, input));
			});
		}

	}

	/**
	 * Pairs a current value with the functions that turn it into, or read it from, any DynamicOps
	 * format.
	 */
	class PersistentField<DataType> {

		@FunctionalInterface
		public static interface EncodeOp<V> {

			public <T> T encode(V value, DynamicOps<T> ops);

		}

		@FunctionalInterface
		public static interface DecodeOp<V> {

			public <T> DataResult<V> decode(T value, DynamicOps<T> ops);

		}

		DataType value;

		EncodeOp<DataType> encodeOp;
		DecodeOp<DataType> decodeOp;

		public PersistentField(DataType value, EncodeOp<DataType> encodeOp, DecodeOp<DataType> decodeOp){
			this.value=value;
			this.encodeOp = encodeOp;
			this.decodeOp = decodeOp;
		}

		public DataType read(){
			return this.value;
		}

		public void set(DataType newValue){
			this.value=newValue;
		}

		public <T> T encode(DynamicOps<T> ops){
			return encodeOp.encode(this.value, ops);
		}

	}

	protected Map<String, PersistentField<?>> data = new HashMap<>();
	/**
	 * Raw values keyed by field name, in the format of the ops field; an entry is read on the
	 * first persistentString call for its name.
	 */
	protected Map<String, Object> rawData = new HashMap<>();
	private int fieldCounter = 0;

	/**
	 * The ops that produced rawData; they are used both to read raw values and to convert them in
	 * encode. The no-argument constructor uses NBT.
	 */
	private DynamicOps<?> ops;

	public FlowstarDataComponent(DynamicOps<?> ops){
		this.ops = ops;
	}

	public FlowstarDataComponent(){
		this.ops = NbtOps.INSTANCE;
	}

	/**
	 * Casts the stored Object to the ops' own value type so a method reference such as
	 * getStringValue can be applied to it.
	 */
	@SuppressWarnings("unchecked")
	private <ST, T> ST runOps(Function<T, ST> op, Object value){
		return op.apply((T)value);
	}

	/**
	 * Creates a persistent String field with default value
	 * @param value default value of the field
	 * @return A persistent String field
	 */
	public PersistentField<String> persistentString(String value, String name){
		// A repeat call with the same name returns the existing field, and its new default is
		// ignored.
		if(this.data.containsKey(name)){
			return (PersistentField<String>) this.data.get(name);
		}
		// Load from nbt if init, otherwise create persistent field with set default value
		String s = value;
		if(this.rawData.containsKey(name)){
			// If the raw value cannot be read as a string, the default is used instead.
			s = runOps(this.ops::getStringValue, this.rawData.get(name)).resultOrPartial().orElse(value);
		}
		PersistentField<String> d = new PersistentField<>(s, new PersistentField.EncodeOp<String>(){

			@Override
			public <T> T encode(String value, DynamicOps<T> ops) {
				return ops.createString(value);
			}

		}, new PersistentField.DecodeOp<String>(){

			@Override
			public <T> DataResult<String> decode(T value, DynamicOps<T> ops) {
				return ops.getStringValue(value);
			}

		});

		// Once registered here, encode writes this field's current value and skips its raw value.
		this.data.put(name, d);
		return d;
	}

}
