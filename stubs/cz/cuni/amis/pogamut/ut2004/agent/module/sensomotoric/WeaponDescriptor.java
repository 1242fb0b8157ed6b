// Stand-in for the bot framework: what a weapon type does.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric;

public class WeaponDescriptor {

    private final int priDamage;
    private final boolean melee;

    public WeaponDescriptor(int priDamage, boolean melee) {
        this.priDamage = priDamage;
        this.melee = melee;
    }

    public int getPriDamage() {
        return priDamage;
    }

    public boolean isMelee() {
        return melee;
    }
}
