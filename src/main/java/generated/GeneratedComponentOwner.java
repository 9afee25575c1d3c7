package generated;

/** An application, activity or fragment that owns a dependency component and hands it out. */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
