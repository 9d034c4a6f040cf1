// Part of the host stand-in: a plain stand-in of the Bukkit API, not the real server.
package org.bukkit;

/** Only the materials that the plug-in or the console uses; the number is the largest stack. */
public enum Material {
    AIR(64), STONE(64), ANVIL(64), BARRIER(64), BLAZE_POWDER(64), BOOK(64), BRICK(64), CAMPFIRE(64),
    CHEST(64), CLOCK(64), COMMAND_BLOCK(64), COOKED_BEEF(64), DIAMOND_BOOTS(1), DIAMOND_CHESTPLATE(1),
    DIAMOND_HELMET(1), DIAMOND_LEGGINGS(1), DIAMOND_PICKAXE(1), DIAMOND_SWORD(1), ENCHANTING_TABLE(64),
    ENDER_EYE(64), ENDER_PEARL(16), FIRE(64), FLINT_AND_STEEL(1), GOLD_INGOT(64), GRAY_DYE(64), GREEN_BED(1),
    IRON_BOOTS(1), IRON_CHESTPLATE(1), IRON_HELMET(1), IRON_INGOT(64), IRON_LEGGINGS(1), IRON_PICKAXE(1),
    IRON_SWORD(1), LAPIS_LAZULI(64), LAVA(64), LIGHT_GRAY_STAINED_GLASS_PANE(64), LIME_DYE(64), MINECART(1),
    NETHER_STAR(64), OBSIDIAN(64), PAPER(64), PLAYER_HEAD(64), RED_BED(1), RED_DYE(64), SANDSTONE(64),
    SHIELD(1), SPRUCE_DOOR(64), STONE_PICKAXE(1), STONE_SWORD(1), TOTEM_OF_UNDYING(1), WOODEN_SWORD(1),
    WRITABLE_BOOK(1), WRITTEN_BOOK(16);

    private final int maxStack;

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
