// Stand-in for Firebase encoders' FieldDescriptor (com.google.firebase:firebase-encoders), which no registry
// serves: names a field.
package com.google.firebase.encoders;

public class FieldDescriptor {
    public final String name;

    protected FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    @Override
    public boolean equals(Object other) {
        // Only the names are compared here, while the library's FieldDescriptor also compares its
        // properties.
        return other instanceof FieldDescriptor && name.equals(((FieldDescriptor) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
