// Stand-in for Minecraft's command source: keeps the feedback it is sent.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
	public final List<String> messages = new ArrayList<>();

	public void sendSuccess(Supplier<Component> message, boolean broadcast) { messages.add(message.get().getString()); }
}
