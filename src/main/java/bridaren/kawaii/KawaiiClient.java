/*
 * Client entrypoint that loads the TOML config from the game config directory as the class loads,
 * then on client init logs a banner and registers the renderer and the chat filter.
 */
package bridaren.kawaii;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KawaiiClient implements ClientModInitializer {

    /**
     * Static so ChatKawaifier can read the filter toggle directly.
     */
    public static KawaiiConfig config = KawaiiConfig.createToml(FabricLoader.getInstance().getConfigDir(), "Kawaii", "Kawaii", KawaiiConfig.class);
    public static final Logger LOGGER = LoggerFactory.getLogger(Kawaii.MOD_ID);

	@Override
	public void onInitializeClient() {
        LOGGER.info("\n\t=====[ Proceed with caution!: Risk of pwetty sparks and \"OHHHHHHH's\" ]=====\n" +
                "\tNova hopes u have a lot of fun Nyaaaaaa~~\n" +
                "\t<3\n" +
                "\t===========================================================================\n");
        KawaiiRenderer.register();
		ChatKawaifier.register();
	}
}
