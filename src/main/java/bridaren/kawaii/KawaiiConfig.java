/*
 * Reflective config whose public TrackedValue fields become three boolean settings, all on by
 * default, each written with its @Comment text; ChatKawaifier reads filter through getRealValue.
 */
package bridaren.kawaii;

import folk.sisby.kaleido.api.ReflectiveConfig;
import folk.sisby.kaleido.lib.quiltconfig.api.annotations.Comment;
import folk.sisby.kaleido.lib.quiltconfig.api.values.TrackedValue;

public class KawaiiConfig extends ReflectiveConfig {

	@Comment("Kawaii chat filter")
	public final TrackedValue<Boolean> filter = this.value(true);

	@Comment("Kawaii toast post shader")
	public final TrackedValue<Boolean> kawaiiPost = this.value(true);

	@Comment("Love messages")
	public final TrackedValue<Boolean> loveMessages = this.value(true);
}
