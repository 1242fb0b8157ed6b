// Stand-in for the bot framework: a weapon a bot holds, with its ammo.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric;

import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;

public class Weapon {

    private final ItemType type;
    private final WeaponDescriptor descriptor;
    private int ammo;

    public Weapon(ItemType type, WeaponDescriptor descriptor, int ammo) {
        this.type = type;
        this.descriptor = descriptor;
        this.ammo = ammo;
    }

    public ItemType getType() {
        return type;
    }

    public WeaponDescriptor getDescriptor() {
        return descriptor;
    }

    public int getAmmo() {
        return ammo;
    }

    public void addAmmo(int more) {
        ammo += more;
    }
}
