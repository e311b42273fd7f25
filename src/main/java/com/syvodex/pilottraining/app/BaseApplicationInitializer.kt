/*
 * Runs app startup: plants the logger, asks Play services to update the security provider, and,
 * only when the device is online, starts background figure and PDF prefetching and requests a full
 * sync. License checks run whether or not the device is online. The figure prefetch merges three
 * URL lists (course group PDFs, touchstone image figures and course resource PDFs) and fetches
 * each URL through the figures repository on the io scheduler. Every fetch result and error is
 * discarded.
 */
package com.syvodex.pilottraining.app

import android.app.Application
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.syvodex.pilottraining.data.Content
import com.syvodex.pilottraining.data.CourseInteractor
import com.syvodex.pilottraining.data.download.FiguresRepository
import com.syvodex.pilottraining.data.sync.SyncInteractor
import com.syvodex.pilottraining.data.sync.SyncType
import com.syvodex.pilottraining.data.touchstone.CourseResourcesStore
import com.syvodex.pilottraining.data.touchstone.TouchstoneStore
import com.syvodex.pilottraining.util.ConnectivityUtil
import com.syvodex.pilottraining.util.ResourceParser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseApplicationInitializer(protected val application: Application,
                                          private val logger: Timber.Tree,
                                          private val touchstoneStore: TouchstoneStore,
                                          private val courseInteractor: CourseInteractor,
                                          private val figuresRepository: FiguresRepository,
                                          private val syncInteractor: SyncInteractor,
                                          private val courseResourcesStore: CourseResourcesStore) {

    open fun initialize() {
        // Planting first lets the later steps log through the given tree.
        Timber.plant(logger)

        upgradeSecurityProvider()

        if (ConnectivityUtil.isConnected(application)) {
            prefetchFigures()
            syncPdfAssetsToLocal()
            syncInteractor.requestSync(SyncType.ALL)
        }

        courseInteractor.checkLicenses()
    }

    private fun upgradeSecurityProvider() {
        // The async install returns at once, so startup never waits for it; a failure only shows a
        // Play services error notification.
        ProviderInstaller.installIfNeededAsync(application, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() { /* not used */ }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                GoogleApiAvailability.getInstance().showErrorNotification(application, errorCode)
            }
        })
    }

    private fun prefetchFigures() {
        Single.merge(getAllPdfFigures(),
                getAllImageFigures(),
                 getCourseResourcePdfs())
                .toObservable()
                .map { it.distinct() }
                .flatMapIterable { it }
                .flatMap {
                    figuresRepository.getFigure(it, null)
                            .toObservable()
                            .onErrorResumeNext { _: Throwable -> Observable.empty() }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({/* ignore */ }, {/* ignore */ })
    }

    private fun getAllPdfFigures(): Single<List<String>> {
        return courseInteractor.getAllCourseGroups()
                .flatMap {
                    // Only Content emissions carry group lists; every other emission is skipped.
                    when (it) {
                        is Content -> Observable.just(it.content)
                        else -> Observable.empty()
                    }
                }
                .map { groupList -> groupList.flatMap { topic -> topic.courses }.map { it.courseFiguresPDF } }
                .first(listOf())
                .map { pdfFigures -> pdfFigures.filter { !it.isBlank() } }
    }

    private fun getCourseResourcePdfs(): Single<List<String>> {
        // This list is built on the caller's thread when the merge is assembled, not on the io
        // scheduler.
        val result = courseResourcesStore.getCourseResources().courses
                .flatMap { it.resource.pdfs }
                .filter { !it.isBlank() }
        return Single.just(result)
    }

    private fun getAllImageFigures(): Single<List<String>> {
        return touchstoneStore.getAllFigures()
                .flatMap { figures -> Single.just(figures.map { it.url }) }
    }

    private fun syncPdfAssetsToLocal() {
        ResourceParser.localPrefetchPdfs(application)
    }
}
