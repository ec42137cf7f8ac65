// Stand-in for Minecraft's client: its player, level, Gui, player list, renderer and shaders.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static Minecraft instance;
	public Player player;
	public final ClientLevel level;
	public final Gui gui = new Gui();
	public final GameRenderer gameRenderer = new GameRenderer();
	private final ClientPacketListener connection = new ClientPacketListener();
	private final ShaderManager shaderManager = new ShaderManager();
	private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);

	public Minecraft(ClientLevel level) {
		this.level = level;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public ShaderManager getShaderManager() {
		return shaderManager;
	}

	/** Frames are drawn at 60 per second. */
	public long getFrameTimeNs() {
		// Fixed at 16,666,666 ns by integer division, where the game reports the measured time of
		// the last frame.
		return 1_000_000_000L / 60;
	}

	public RenderTarget getMainRenderTarget() {
		return mainRenderTarget;
	}
}
