/*
 * Mixin into the GUI item render state that copies the current RenderAlpha.value when each
 * instance finishes construction. It exposes that copy through the ItemAlphaHolder getter and
 * setter, so later code can read or override it per item.
 */
package codx.ch.mixin;

import codx.ch.client.ItemAlphaHolder;
import codx.ch.client.RenderAlpha;

import net.minecraft.client.renderer.state.gui.GuiItemRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Captures the active {@link RenderAlpha} value when the item render state is created.
 */
@Mixin(GuiItemRenderState.class)
public abstract class MixinGuiItemRenderState implements ItemAlphaHolder {

    @Unique
    private float ch$alpha = 1f;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void ch$captureAlpha(CallbackInfo ci) {
        // Taken once as a snapshot, so later changes to RenderAlpha.value do not alter items
        // already built.
        ch$alpha = RenderAlpha.value;
    }

    @Override
    public float ch$itemAlpha() {
        return ch$alpha;
    }

    @Override
    public void ch$setItemAlpha(float alpha) {
        this.ch$alpha = alpha;
    }
}
