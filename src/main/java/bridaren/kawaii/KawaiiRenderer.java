/*
 * Drives the mod's full-screen post effects from client state. A level tick handler turns the
 * player's held toast and the lovestruck, depression or toast effects into the activeEffect and
 * activeMoodEffect strings. Per-frame render callbacks ease the numeric fields toward those states
 * and feed them to post chains. Each render pass writes progress, effect_decay, rain and love as
 * four floats into a rotating uniform buffer, then runs a chain over the main render target.
 * START_MAIN creates the two buffers on first use and the reload listener recreates them after
 * each resource reload, so the pass callbacks can dereference both.
 */
package bridaren.kawaii;

import bridaren.kawaii.items.ModItems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.framegraph.FrameGraphBuilder;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.CommandEncoder;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelTargetBundle;
import net.minecraft.client.renderer.MappableRingBuffer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;

/**
 * Client-side effect state shared by the tick handler and the render callbacks. activeEffect
 * follows the toast item or effect, and activeMoodEffect follows lovestruck or depression. Any
 * string that is not one of the names tested below means no effect.
 */
public class KawaiiRenderer {
    public static String activeEffect = "nan";
    public static String activeMoodEffect = "nan";
    /**
     * Holds the activeEffect seen at the end of the previous tick, so a switch into toast is
     * noticed once and can reset progress.
     */
    public static String lastEffect = "nan";
    /**
     * progress counts up from 0 when toast begins and stops growing once it reaches 300. Its
     * initial 10 applies only before the first toast.
     */
    public static Float progress = 10.0F;
    /**
     * Depression weight kept between 0 and 1: the pre-translucent pass raises it while depressed
     * and lowers it otherwise. It is written at byte offset 8 of the uniform.
     */
    public static float rain = 0.0f;
    /**
     * Lovestruck weight kept between 0 and 1 in the same way as rain, written at byte offset 12.
     */
    public static float love = 0.0f;
    /**
     * Set to 10 while toast lasts and counted down after it ends; the tick handler clears
     * toast_decay only once this drops below 0. It is written at byte offset 4.
     */
    public static float effect_decay = 0.0f;

    /**
     * Uniform buffer for the END_MAIN pass. The pre-translucent pass has its own, so the two
     * writes made in one frame never share a buffer.
     */
    private static MappableRingBuffer KawaiiInfoUbo = null;
    private static MappableRingBuffer KawaiiInfoUboPreTranslucent = null;


    /**
     * Does no work in the prepare phase. After the barrier, on the reload executor, it closes any
     * existing buffers and creates fresh ones.
     */
    public static class KawaiiReloadListener implements IdentifiableResourceReloadListener {
        @Override
        public Identifier getFabricId() {
            return Identifier.fromNamespaceAndPath("kawaii4200", "reload");
        }

        @Override
        public CompletableFuture<Void> reload(PreparableReloadListener.SharedState synchronizer, Executor prepareExecutor, PreparableReloadListener.PreparationBarrier preparationBarrier, Executor reloadExecutor) {
            return CompletableFuture.runAsync(() -> {
                    }, prepareExecutor)
                    .thenCompose(preparationBarrier::wait)
                    .thenRunAsync(() -> {
                        if (KawaiiInfoUbo != null) {
                            KawaiiInfoUbo.close();
                        }
                        if (KawaiiInfoUboPreTranslucent != null) {
                            KawaiiInfoUboPreTranslucent.close();
                        }
                        // 130 is passed through as given. The 16 is the byte size, exactly room
                        // for the four floats written at offsets 0 to 12.
                        KawaiiInfoUbo = new MappableRingBuffer(() -> "KawaiiInfo", 130, 16);
                        KawaiiInfoUboPreTranslucent = new MappableRingBuffer(() -> "KawaiiInfo", 130, 16);
                    }, reloadExecutor);
        }
    }

    public static void register() {
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(new KawaiiReloadListener());

        // Runs at the start of each level tick. The mood checks test lovestruck first, so a player
        // who has both lovestruck and depression counts as love.
        ClientTickEvents.START_LEVEL_TICK.register(
                (level) -> {
                    Minecraft client = Minecraft.getInstance();
                    if (client.player.hasEffect(Kawaii.KAWAII_LOVESTRUCK_EFFECT)) {
                        activeMoodEffect = "love";
                    } else if (client.player.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT)) {
                        activeMoodEffect = "depressed";
                    } else {
                        activeMoodEffect = "Nan";
                    }
                    // Holding toast or having its effect keeps activeEffect at toast. Once both
                    // stop, toast becomes toast_decay with a full decay of 10. toast_decay gives
                    // way to no effect only after the render pass has driven effect_decay below 0.
                    if (client.player.isHolding(ModItems.TOAST) || client.player.hasEffect(Kawaii.KAWAII_TOAST_EFFECT)) {
                        activeEffect = "toast";
                        effect_decay = 10.0F;
                    }
                    if ((!client.player.hasEffect(Kawaii.KAWAII_TOAST_EFFECT)) && (!client.player.isHolding(ModItems.TOAST)) ) {
                        if (activeEffect.equals("toast")) {
                            activeEffect = "toast_decay";
                            effect_decay = 10.0F;
                        }
                        if (activeEffect.equals("toast_decay") && effect_decay < 0.0F) {
                            activeEffect = "Nan";
                        }
                    }
                    // Detects a change of activeEffect since the last tick. Entering toast
                    // restarts progress at 0 so the shader animation begins again; any other
                    // change only records the new value.
                    if(lastEffect != activeEffect) {
                        if (activeEffect.equals("toast")) {
                            progress = 0.0F;
                            effect_decay = 10.0F;
                        }
                        lastEffect = activeEffect;
                    }
                }
        );

        // Creates both buffers on the first frame. The later callbacks use them without null
        // checks, so this must run before them each frame, as START_MAIN does.
        LevelRenderEvents.START_MAIN.register(
                (level) -> {
                    if (KawaiiInfoUbo == null) {
                        KawaiiInfoUbo = new MappableRingBuffer(() -> "KawaiiInfo", 130, 16);
                        KawaiiInfoUboPreTranslucent = new MappableRingBuffer(() -> "KawaiiInfo", 130, 16);
                    }
                }
        );

        LevelRenderEvents.BEFORE_TRANSLUCENT_TERRAIN.register(
                (level) -> {
                    // Rotates every frame, even when the pass returns early, so each frame writes
                    // to the next buffer in the ring instead of one an earlier frame filled.
                    KawaiiInfoUboPreTranslucent.rotate();

                    Minecraft client = Minecraft.getInstance();
                    // Taking frame time in nanoseconds, dividing by 1e9 raises rain by 1 per
                    // second, so 0 to 1 takes about a second. Dividing by 1e8 lowers it by 10 per
                    // second, so 1 to 0 takes about 0.1 s. love rises by about 11.1 per second
                    // (1e9 / 9e7).
                    if (activeMoodEffect.equals("depressed")) {
                        rain = Math.min(1.0F, rain + client.getFrameTimeNs() / 1e9F);
                    } else {
                        rain = Math.max(0.0F, rain - client.getFrameTimeNs() / 1e8F);
                    }
                    if (activeMoodEffect.equals("love")) {
                        love = Math.min(1.0F, love + client.getFrameTimeNs() / 9e7F);
                    } else {
                        love = Math.max(0.0F, love - client.getFrameTimeNs() / 1e8F);
                    }
                    // progress gains 10 per second, so from 0 it passes 300 after about 30 s.
                    if (progress < 300.0F) {
                        progress = progress + client.getFrameTimeNs() / 1e8F;
                    }
                    // Falls by 50 per second, so 10 reaches 0 after about 0.2 s. The last step can
                    // go below 0, which is what the tick handler waits for. For example, at 0.3 a
                    // 16 ms frame subtracts 0.8, leaving -0.5.
                    if (effect_decay > 0.0F) {
                        effect_decay = effect_decay - client.getFrameTimeNs() / 2e7F;
                    }
                    // Held at 10 while toast is active, so the countdown only starts after the
                    // switch to toast_decay.
                    if ("toast".equals(activeEffect)) {
                        effect_decay = 10.0F;
                    }
                    // Only the toast states use this pre-translucent chain; mood effects are drawn
                    // by END_MAIN alone. The config option turns every post effect off.
                    if (!"toast".equals(activeEffect) && !"toast_decay".equals(activeEffect)) {
                        return;
                    }
                    if (!KawaiiClient.config.kawaiiPost.getRealValue()) {
                        return;
                    }

                    Identifier pass = Identifier.withDefaultNamespace("outline_sky_pre_translucid");
                    PostChain chain = client.getShaderManager().getPostChain(pass, LevelTargetBundle.MAIN_TARGETS);
                    // Skips the pass when the shader manager returns no chain for this id.
                    if (chain == null) {
                        return;
                    }

                    CommandEncoder commandEncoder = RenderSystem.getDevice().createCommandEncoder();
                    // Maps the current ring buffer for writing only and fills its 16 bytes with
                    // progress, effect_decay, rain and love at offsets 0, 4, 8 and 12. The try
                    // block closes the view before the buffer is bound.
                    try (GpuBuffer.MappedView view = commandEncoder.mapBuffer(KawaiiInfoUboPreTranslucent.currentBuffer(), false, true)) {
                        ByteBuffer buffer = view.data();
                        buffer.putFloat(0, progress);
                        buffer.putFloat(4, effect_decay);
                        buffer.putFloat(8, rain);
                        buffer.putFloat(12, love);
                    }
                    // Binds the buffer as the KawaiiInfo uniform of the chain's first pass only.
                    chain.passes.get(0).customUniforms.put("KawaiiInfo", KawaiiInfoUboPreTranslucent.currentBuffer());

                    // Builds a one-off frame graph that imports the main render target as the
                    // chain's main target. It adds the chain's passes at the target's size and
                    // executes them at once with the game renderer's resource pool.
                    FrameGraphBuilder frame = new FrameGraphBuilder();
                    RenderTarget mainTarget = client.getMainRenderTarget();
                    PostChain.TargetBundle targets = PostChain.TargetBundle.of(PostChain.MAIN_TARGET_ID, frame.importExternal("main", mainTarget));
                    chain.addToFrame(frame, mainTarget.width, mainTarget.height, targets);
                    frame.execute(client.gameRenderer.resourcePool);
                }
        );

        LevelRenderEvents.END_MAIN.register(
                (level) -> {
                    KawaiiInfoUbo.rotate();
                    Minecraft client = Minecraft.getInstance();
                    // Unlike the pre-translucent pass, this one also runs for moods while rain or
                    // love is above 0, so fading continues after the mood effect ends.
                    if (!"toast".equals(activeEffect) && !"toast_decay".equals(activeEffect) && rain == 0.0F && love == 0.0F) {
                        return;
                    }
                    if (!KawaiiClient.config.kawaiiPost.getRealValue()) {
                        return;
                    }

                    // Toast states win, then love, then depressed. For example, activeEffect Nan
                    // with love 0.2 and rain 0.7 picks love; once love is back at 0 with rain
                    // still 0.7, it picks depressed.
                    Identifier pass = Identifier.withDefaultNamespace("toast".equals(activeEffect) || "toast_decay".equals(activeEffect) ? "kawaii1" : (love != 0.0F ? "love" : "depressed"));
                    PostChain chain = client.getShaderManager().getPostChain(pass, LevelTargetBundle.MAIN_TARGETS);
                    if (chain == null) {
                        return;
                    }

                    CommandEncoder commandEncoder = RenderSystem.getDevice().createCommandEncoder();
                    // Uses the same layout as the pre-translucent write, but into this pass's own
                    // buffer.
                    try (GpuBuffer.MappedView view = commandEncoder.mapBuffer(KawaiiInfoUbo.currentBuffer(), false, true)) {
                        ByteBuffer buffer = view.data();
                        buffer.putFloat(0, progress);
                        buffer.putFloat(4, effect_decay);
                        buffer.putFloat(8, rain);
                        buffer.putFloat(12, love);
                    }
                    chain.passes.get(0).customUniforms.put("KawaiiInfo", KawaiiInfoUbo.currentBuffer());

                    FrameGraphBuilder frame = new FrameGraphBuilder();
                    RenderTarget mainTarget = client.getMainRenderTarget();
                    PostChain.TargetBundle targets = PostChain.TargetBundle.of(PostChain.MAIN_TARGET_ID, frame.importExternal("main", mainTarget));
                    chain.addToFrame(frame, mainTarget.width, mainTarget.height, targets);
                    frame.execute(client.gameRenderer.resourcePool);
                }
        );
    }
}
