/*
 * Checks how Shooting picks a weapon for the distance between two locations. Weaponry is filled by
 * hand with melee and ranged weapons of different damage, one of them without ammo. Each case
 * holds a given weapon first, so the result shows whether the choice replaced it.
 */
package shooting;

import static org.junit.Assert.assertEquals;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.WeaponDescriptor;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.Weaponry;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.Players;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.UT2004ItemType;

import org.junit.Test;

public class ShootingTest {

    /**
     * Weaponry and Players share the one bot, so the weapon Shooting switches to is the one
     * weaponry reports as current.
     */
    private final UT2004Bot bot = new UT2004Bot(null, "TeamBot1");
    private final Weaponry weaponry = new Weaponry(bot);
    private final Shooting shooting = new Shooting(weaponry, new Players(bot), bot);

    /**
     * The shooter stands at the origin and the target distance units along x, so the argument is
     * the exact distance.
     */
    private ItemType choose(ItemType held, double distance) {
        weaponry.changeWeapon(weaponry.getWeapons().get(held));
        shooting.changeToWeaponAccDistance(new Location(0, 0, 0), new Location(distance, 0, 0));
        return weaponry.getCurrentWeapon().getType();
    }

    @Test
    public void weaponIsChosenAmongTheLoadedOnesForTheDistance() {
        weaponry.add(UT2004ItemType.BIO_RIFLE, new WeaponDescriptor(10, true), 5);
        weaponry.add(UT2004ItemType.ROCKET_LAUNCHER, new WeaponDescriptor(50, false), 5);
        weaponry.add(UT2004ItemType.SHOCK_RIFLE, new WeaponDescriptor(30, true), 5);
        // The flak cannon has the most damage but no ammo, so it must never be chosen.
        weaponry.add(UT2004ItemType.FLAK_CANNON, new WeaponDescriptor(90, true), 0);

        // Under 10 only melee weapons count, so the ranged rocket launcher does not replace the shock rifle.
        assertEquals(UT2004ItemType.SHOCK_RIFLE, choose(UT2004ItemType.SHOCK_RIFLE, 5));
        // Under 700 every loaded weapon counts, melee and ranged.
        assertEquals(UT2004ItemType.SHOCK_RIFLE, choose(UT2004ItemType.BIO_RIFLE, 500));
        // The result depends on the weapon held. From the bio rifle the choice stops at the shock
        // rifle, while from the shock rifle it goes on to the 50-damage rocket launcher.
        assertEquals(UT2004ItemType.ROCKET_LAUNCHER, choose(UT2004ItemType.SHOCK_RIFLE, 500));
        // From 700 on only ranged ones count.
        assertEquals(UT2004ItemType.ROCKET_LAUNCHER, choose(UT2004ItemType.BIO_RIFLE, 1000));
    }
}
