// Stand-in for the bot framework: the item types of the game.
package cz.cuni.amis.pogamut.ut2004.communication.messages;

public enum UT2004ItemType implements ItemType {
    /**
     * Only ten types exist here; the game's shield gun, among others, is absent.
     */
    LIGHTNING_GUN(Category.WEAPON), SHOCK_RIFLE(Category.WEAPON), MINIGUN(Category.WEAPON), FLAK_CANNON(Category.WEAPON),
    ROCKET_LAUNCHER(Category.WEAPON), LINK_GUN(Category.WEAPON), ASSAULT_RIFLE(Category.WEAPON), BIO_RIFLE(Category.WEAPON),
    U_DAMAGE_PACK(Category.OTHER), HEALTH_PACK(Category.HEALTH);

    private final Category category;

    UT2004ItemType(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public String getName() {
        return name();
    }
}
