// Stand-in for Minecraft's PreparableReloadListener.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface PreparableReloadListener {

	CompletableFuture<Void> reload(SharedState state, Executor prepareExecutor, PreparationBarrier barrier, Executor applyExecutor);

	class SharedState {
	}

	interface PreparationBarrier {
		<T> CompletableFuture<T> wait(T value);
	}
}
