// Stand-in for org.bukkit.Material: the pre-1.13 names that the plug-in, its config.yml and its tests use.
package org.bukkit;

public enum Material {
    AIR, STONE, BOW, TORCH, WATER, WEB, FLINT, IRON_INGOT, SULPHUR, REDSTONE, SPIDER_EYE, FERMENTED_SPIDER_EYE,
    STRING, WOOL, COAL, TNT, DIAMOND, ICE, ENDER_PEARL,
    DIAMOND_HELMET, GOLD_CHESTPLATE, IRON_LEGGINGS, CHAINMAIL_BOOTS, LEATHER_HELMET
}
