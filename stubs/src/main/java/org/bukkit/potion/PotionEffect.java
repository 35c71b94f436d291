// Stand-in for org.bukkit.potion.PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }

    /**
     * Its text differs from Bukkit's PotionEffect toString.
     */
    @Override public String toString() { return type + " for " + duration + " ticks, amplifier " + amplifier; }
}
