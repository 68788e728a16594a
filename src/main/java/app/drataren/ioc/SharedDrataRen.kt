package app.drataren.ioc

class SharedDrataRen constructor() :
    DrataRen.IocDrataRen(
        DrataRen.IocHolder(
        )

) {
    companion object {
        /**
         * Exposed as a static field to Java; each SharedDrataRen() still builds its own holder.
         */
        @JvmField
        val instance =
            SharedDrataRen(
            )
    }
}
