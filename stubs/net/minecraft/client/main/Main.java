// Stand-in for Minecraft's client main: an integrated single-player game without a network, driven by commands
// read from standard input, one a line, until its end (the README lists them).
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Main {
	private static final List<Entity> ENTITIES = new ArrayList<>();
	private static final ServerLevel SERVER = new ServerLevel(ENTITIES);
	private static final Minecraft CLIENT = new Minecraft(new ClientLevel(ENTITIES));
	private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	public static void main(String[] args) throws IOException {
		reload();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			try {
				run(words, line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void run(String[] a, String line) {
		switch (a[0]) {
			case "player" -> {
				Player player = new Player(a[1]);
				ENTITIES.add(player);
				// The player list is filled here directly, where in the game it is filled from the
				// server's player-info packets.
				CLIENT.getConnection().playerInfos.put(player.getUUID(), new PlayerInfo(new GameProfile(player.getUUID(), a[1])));
				if (CLIENT.player == null) {
					CLIENT.player = player;
				}
			}
			case "mob" -> ENTITIES.add(new Mob(a[1]));
			case "give" -> entity(a[1]).setItemInHand(HAND, new ItemStack(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
			case "pass" -> {
				LivingEntity from = entity(a[1]);
				entity(a[2]).setItemInHand(HAND, from.getItemInHand(HAND));
				from.setItemInHand(HAND, ItemStack.EMPTY);
			}
			case "head" -> entity(a[1]).setItemSlot(EquipmentSlot.HEAD, new ItemStack(item(a[2]), 1));
			case "sneak" -> entity(a[1]).crouching = a[2].equals("on");
			case "tp" -> {
				LivingEntity entity = entity(a[1]);
				entity.position = new Vec3(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				if (a.length > 6) {
					entity.yRot = Float.parseFloat(a[5]);
					entity.xRot = Float.parseFloat(a[6]);
				}
			}
			case "use" -> use((Player) entity(a[1]));
			case "effect" -> {
				MobEffect effect = BuiltInRegistries.MOB_EFFECT.entries.get(Identifier.parse(a[2]));
				if (effect == null) {
					throw new IllegalArgumentException("no effect " + a[2]);
				}
				entity(a[1]).addEffect(new MobEffectInstance(new Holder<>(effect), Integer.parseInt(a[3]), 0, false, false, true));
			}
			case "tick" -> repeat(a, Main::tick);
			case "frame" -> repeat(a, Main::frame);
			case "chat" -> {
				String message = line.substring(4).trim();
				for (var listener : ClientSendMessageEvents.MODIFY_CHAT.listeners) {
					message = listener.apply(message);
				}
				System.out.println("<" + CLIENT.player.getPlainTextName() + "> " + message);
			}
			case "tab" -> {
				List<Item> items = new ArrayList<>();
				CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).listeners.forEach(listener -> listener.accept(items::add));
				items.forEach(item -> System.out.println("tab: " + BuiltInRegistries.ITEM.getKey(item)));
			}
			case "tooltip" -> {
				ItemStack stack = entity(a[1]).getItemInHand(HAND);
				System.out.println(stack.getItem().getName(stack).getString());
				stack.getItem().appendHoverText(stack, null, null, text -> System.out.println("  " + text.getString()), null);
			}
			case "status" -> {
				LivingEntity entity = entity(a[1]);
				System.out.printf("%s: speed %.4f, hand %s, head %s, data %s%n", a[1], entity.getSpeed(), entity.getItemInHand(HAND), entity.getItemBySlot(EquipmentSlot.HEAD), entity.get(DataComponents.CUSTOM_DATA));
				entity.activeEffects.forEach((effect, instance) -> System.out.println("  " + BuiltInRegistries.MOB_EFFECT.getKey(effect.value()) + " " + instance.getDuration()));
			}
			case "rain" -> System.out.println("rain: client " + CLIENT.level.getRainLevel(1) + ", server " + SERVER.getRainLevel(1));
			case "reload" -> reload();
			default -> System.out.println("error: unknown command " + a[0]);
		}
	}

	private static LivingEntity entity(String name) {
		for (Entity entity : ENTITIES) {
			if (entity.getPlainTextName().equals(name) && entity instanceof LivingEntity living) {
				return living;
			}
		}
		throw new IllegalArgumentException("no one named " + name);
	}

	private static Item item(String id) {
		Item item = BuiltInRegistries.ITEM.entries.get(Identifier.parse(id));
		if (item == null) {
			throw new IllegalArgumentException("no item " + id);
		}
		return item;
	}

	private static void repeat(String[] a, Runnable action) {
		for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
			action.run();
		}
	}

	/** Right-click: client side, then server side; food that starts being eaten is eaten to the end. */
	private static void use(Player player) {
		ItemStack stack = player.getItemInHand(HAND);
		if (stack.isEmpty()) {
			throw new IllegalArgumentException(player.getPlainTextName() + " holds nothing");
		}
		// Client and server both act on the very same player and stack objects, unlike the game,
		// where each side holds its own copies.
		stack.getItem().use(CLIENT.level, player, HAND);
		InteractionResult result = stack.getItem().use(SERVER, player, HAND);
		System.out.println(player.getPlainTextName() + " uses " + stack + ": " + result);
		if (result == InteractionResult.CONSUME) {
			stack.get(DataComponents.CONSUMABLE).onConsume(SERVER, player, stack);
		}
	}

	private static void tick() {
		// Only start-of-tick events fire here, unlike the game, which also fires its end-of-tick
		// events.
		ServerTickEvents.START_LEVEL_TICK.listeners.forEach(listener -> listener.onStartTick(SERVER));
		for (Entity entity : List.copyOf(ENTITIES)) {
			if (entity instanceof LivingEntity living) {
				living.tickEffects(SERVER);
			}
		}
		if (CLIENT.player != null) {
			ClientTickEvents.START_LEVEL_TICK.listeners.forEach(listener -> listener.accept(CLIENT.level));
		}
	}

	private static void frame() {
		if (CLIENT.player == null) {
			return;
		}
		// Only these three level render events fire, with no world drawn between them as there is
		// in the game.
		for (Event<Consumer<ClientLevel>> event : List.of(LevelRenderEvents.START_MAIN, LevelRenderEvents.BEFORE_TRANSLUCENT_TERRAIN, LevelRenderEvents.END_MAIN)) {
			event.listeners.forEach(listener -> listener.accept(CLIENT.level));
		}
		ItemModelResolver resolver = new ItemModelResolver();
		for (Entity entity : ENTITIES) {
			if (entity instanceof Mob mob) {
				HumanoidRenderState state = new HumanoidRenderState();
				HumanoidMobRenderer.extractHumanoidRenderState(mob, state, 0, resolver);
				System.out.println("draw " + mob.getPlainTextName());
				new HumanoidArmorLayer<>().submit(null, null, 0, state, 0, 0);
				if (state.headItem.model != null) {
					System.out.println("  head item: " + state.headItem.model);
				}
			}
		}
	}

	private static void reload() {
		CLIENT.getShaderManager().clear();
		for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).listeners) {
			// Each listener prepares and applies at once on this thread, where the game prepares
			// on background executors and applies on the main thread.
			listener.reload(new PreparableReloadListener.SharedState(), Runnable::run, CompletableFuture::completedFuture, Runnable::run).join();
		}
		System.out.println("resources reloaded");
	}
}
