// Stand-in for Brigadier's context of a running command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
