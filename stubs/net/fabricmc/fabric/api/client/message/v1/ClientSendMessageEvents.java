// Stand-in for Fabric API's ClientSendMessageEvents: each listener may rewrite the chat message sent.
package net.fabricmc.fabric.api.client.message.v1;

import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.event.Event;

public class ClientSendMessageEvents {
	public static final Event<UnaryOperator<String>> MODIFY_CHAT = new Event<>();
}
