// Stand-in for Sophisticated Core's filtered upgrade; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IFilteredUpgrade {
    FilterLogic getFilterLogic();
}
