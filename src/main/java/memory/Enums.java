package memory;

/**
 * Enumerations which involves common elements of commander and soldiers.
 */
public class Enums {

    /**
     * Possible moods of a bot.
     *
     * AGGRESSIVE - Applied for killers (or rather those who engage, those kill more than they get killed).
     * DEFENSIVE - One who withdraws but nor mindlessly.
     * PRECAUTIOUS - One who seeks safe places.
     * NONE - This one is not set up properly :) ! Should not happen on runtime.
     */
    public enum Moods {
        /**
         * Status decodes these with valueOf on the constant name, so renaming a constant breaks
         * decoding of a status string that already uses the old name.
         */
        AGGRESSIVE, DEFENSIVE, PRECAUTIOUS, NONE;
    }

    /**
     * Behaviours.
     *
     * ENGAGE - Reacts to Commands.ATTACK command or it spoted and enemy.
     * HITTED - One who has been recently hitted and has not yet located the enemy.
     * PURSUE - One who pursues an enemy.
     * MEDKIT - One who is after a medkit.
     * SEEITEM - One who has seen a medkit (item) but does not intend to keep it with him.
     * NONE - This one is not set up properly :) ! Should not happen on runtime.
     */

    public enum Behaviours {
        /**
         * These names are also sent as text inside an encoded Status and read back with valueOf,
         * so names must match on both ends.
         */
        ENGAGE, HITTED, PURSUE, MEDKIT, SEEITEM, NONE;
    }

    /**
     * ATTACK - Commander wants the soldier to engage an enemy with whom the soldier can see too.
     * MOVETO - Commander wants to soldier to move to particular location.
     * RETREAT - Commander picks up a plan to move friendly team back toward its base.
     * AFFIRMATIVE - Soldier acknowledges the command it has received by this one.
     * NONE - This one is not set up properly :) ! Should not happen on runtime.
     */

    public enum Commands {
        /**
         * TARGET_REACHED is listed without a description above.
         */
        ATTACK, MOVETO, RETREAT, AFFIRMATIVE, TARGET_REACHED, NONE;
    }

}
