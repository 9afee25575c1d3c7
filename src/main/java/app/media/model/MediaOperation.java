/*
 * Four operations on media: trash, restore from trash, delete and write.
 */
package app.media.model;

public enum MediaOperation {
    TRASH,
    RESTORE_TRASH,
    DELETE,
    WRITE
}
