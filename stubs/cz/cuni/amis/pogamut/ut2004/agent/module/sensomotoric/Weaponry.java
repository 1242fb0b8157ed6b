// Stand-in for the bot framework: the weapons a bot holds; the first one added is held until it changes weapon.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric;

import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class Weaponry {

    private final UT2004Bot bot;
    private final Map<ItemType, Weapon> weapons = new LinkedHashMap<>();
    private Weapon current;

    public Weaponry(UT2004Bot bot) {
        this.bot = bot;
    }

    /** Gives the bot a weapon of this type, or more ammo for the one it has. */
    public void add(ItemType type, WeaponDescriptor descriptor, int ammo) {
        Weapon weapon = weapons.computeIfAbsent(type, key -> new Weapon(key, descriptor, 0));
        weapon.addAmmo(ammo);
        if (current == null) {
            current = weapon;
        }
    }

    public void clear() {
        weapons.clear();
        current = null;
    }

    public Weapon getCurrentWeapon() {
        return current;
    }

    /**
     * The switch takes effect at once here, while in the framework the bot only sends the change
     * to the game server and the current weapon follows the server's later update.
     */
    public void changeWeapon(Weapon weapon) {
        current = weapon;
        bot.print("changes weapon to " + weapon.getType().getName());
    }

    public Map<ItemType, Weapon> getWeapons() {
        return weapons;
    }

    public Map<ItemType, Weapon> getLoadedWeapons() {
        return loaded(weapon -> true);
    }

    public Map<ItemType, Weapon> getLoadedMeleeWeapons() {
        return loaded(weapon -> weapon.getDescriptor().isMelee());
    }

    public Map<ItemType, Weapon> getLoadedRangedWeapons() {
        return loaded(weapon -> !weapon.getDescriptor().isMelee());
    }

    public boolean hasLoadedWeapon() {
        return !getLoadedWeapons().isEmpty();
    }

    public boolean hasLoadedWeapon(ItemType type) {
        return getLoadedWeapons().containsKey(type);
    }

    public int getCurrentPrimaryAmmo() {
        return current == null ? 0 : current.getAmmo();
    }

    private Map<ItemType, Weapon> loaded(Predicate<Weapon> filter) {
        Map<ItemType, Weapon> loaded = new LinkedHashMap<>();
        weapons.forEach((type, weapon) -> {
            if (weapon.getAmmo() > 0 && filter.test(weapon)) {
                loaded.put(type, weapon);
            }
        });
        return loaded;
    }
}
