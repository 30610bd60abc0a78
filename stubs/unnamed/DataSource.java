// Stand-in for the image library's data origins (the one its files name).
package unnamed;

enum DataSource {
    DATA_DISK_CACHE
}
