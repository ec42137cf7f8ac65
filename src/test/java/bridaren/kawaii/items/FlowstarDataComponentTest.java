/*
 * Round-trips a FlowstarDataComponent through its codec over NBT: the string that was set must
 * survive decoding and re-encoding, while a stray key added to the tag must not.
 */
package bridaren.kawaii.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

import org.junit.jupiter.api.Test;

class FlowstarDataComponentTest {

	@Test
	void persistentStringSurvivesTheCodec() {
		FlowstarDataComponent component = new FlowstarDataComponent();
		component.persistentString("nobody", "owner").set("Steve");
		// FlowstarCodec is an inner class, so each codec is made from an instance with
		// component.new.
		CompoundTag tag = (CompoundTag) component.new FlowstarCodec().encode(component, NbtOps.INSTANCE, new CompoundTag()).resultOrPartial().orElseThrow();
		tag.putString("stray", "dropped");

		FlowstarDataComponent loaded = component.new FlowstarCodec().decode(NbtOps.INSTANCE, (Tag) tag).resultOrPartial().orElseThrow().getFirst();
		Tag saved = component.new FlowstarCodec().encode(loaded, NbtOps.INSTANCE, new CompoundTag()).resultOrPartial().orElseThrow();

		FlowstarDataComponent decoded = component.new FlowstarCodec().decode(NbtOps.INSTANCE, saved).resultOrPartial().orElseThrow().getFirst();
		assertEquals("Steve", decoded.persistentString("nobody", "owner").read());
		// The stray key is gone after reloading, so reading it gives the default passed in.
		assertEquals("default", decoded.persistentString("default", "stray").read());
	}
}
