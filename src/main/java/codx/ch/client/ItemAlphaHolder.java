/*
 * Get and set pair for a float item alpha stored on the implementing object.
 */
package codx.ch.client;

public interface ItemAlphaHolder {
	float ch$itemAlpha();

	void ch$setItemAlpha(float alpha);
}
