package hilt;

/** An activity or fragment component that hands out what its Hilt view-model factories need. */
public interface FactoryEntryPoint {
    InternalFactoryFactory getHiltInternalFactoryFactory();
}
