// Stand-in for Sophisticated Core's icon description: which part of which texture; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.resources.Identifier;

public record TextureBlitData(Identifier texture, Position offset, Dimension textureDimension, UV uv, Dimension dimension) {
}
