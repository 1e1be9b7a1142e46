// Stand-in for NeoForge's transfer transaction handed to insert callbacks; not shipped.
package net.neoforged.neoforge.transfer.transaction;

public interface TransactionContext {
}
